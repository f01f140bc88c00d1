/*
 * Runs the loop once with the test as its own passive component, logging each resumed event id and
 * each job's virtual time.
 */
package it.zenvetec.event;

import it.zenvetec.event.interfaces.*;

public class NodejsLikeTest implements IContactComponent {
	NodejsLike l = new NodejsLike();
	String log = "";

	public void testLoop() throws Exception {
		l.insertInEventWaitQueue(this, "w");
		l.insertInEventHandlerWaitQueue(this, "h");
		// Only the first w finds the one-shot waiter, while both h reach the handler, leaving
		// three queued jobs.
		for (String e : "w w h h".split(" ")) l.raiseEvent(this, e, e);
		l.removeFromEventHandlerWaitQueue(this, "h");
		l.raiseEvent(this, "h", "");
		l.setTimeout(this, 2);
		l.startMainLoop();
		assert log.equals("whh1timeout234");
	}
	public void doJob() { log += l.getLocalTime().getTime(); }
	public void resume(IEventItem v) { log += v.getEventId(); }
	public int getCid() { return 0; }
	public void terminate() {}
	public void setWaitMode() {}
	public boolean isPassive() { return true; }
	public boolean isTerminated() { return false; }
	public boolean isWaiting() { return false; }
	public String getName() { return ""; }
}
