/*
 * Runs a cooperative scheduler on a virtual clock. Components reach the run queue in three ways:
 * when a raised event matches a one-shot wait, when it matches a persistent handler, or when a
 * countdown in timeouts reaches zero. startMainLoop advances now by one on each pass, fires any
 * due timeouts, then runs one component's doJob. raiseEvent and the loop both synchronize on this
 * object, so a daemon Timer thread can raise events while the loop waits.
 */
package it.zenvetec.event;

import it.zenvetec.event.interfaces.*;
import java.util.*;

public class NodejsLike implements INodejsLike {
	long now;
	boolean verbose, external;
	Queue<IContactComponent> runQ = new LinkedList<>();
	List<IEventItem> events = new ArrayList<>(), waitQ = new ArrayList<>(), handlerQ = new ArrayList<>(), timeouts = new ArrayList<>();
	Map<String, Long> timers = new HashMap<>();

	public IEventItem item(IContactComponent subj, String id, String msg, long t) {
		return new IEventItem() {
			long time = t;
			public String getEventId() { return id; }
			public IContactComponent getSubj() { return subj; }
			public long getTime() { return time; }
			public String getMsg() { return msg; }
			public void decTime() { time--; }
		};
	}
	public synchronized void raiseEvent(IContactComponent subj, String eventId, String msg) {
		IEventItem e = item(subj, eventId, msg, now);
		events.add(e);
		// Waits are one-shot: wake always returns true because it adds to a LinkedList, so each
		// matching waiter is resumed, queued and removed.
		waitQ.removeIf(w -> w.getEventId().equals(eventId) && wake(w.getSubj(), e));
		// Handlers stay registered, and iterating a copy lets resume change handlerQ without
		// breaking the loop.
		for (IEventItem h : new ArrayList<>(handlerQ)) if (h.getEventId().equals(eventId)) wake(h.getSubj(), e);
		// Wakes startMainLoop if it is blocked in wait().
		notify();
	}
	public boolean wake(IContactComponent cc, IEventItem e) { cc.resume(e); return runQ.add(cc); }
	public ILocalTime getLocalTime() { return () -> now; }
	public synchronized void insertInRunQueue(IContactComponent cc) { runQ.add(cc); notify(); }
	public void insertInEventWaitQueue(IContactComponent cc, String eventId) { cc.setWaitMode(); waitQ.add(item(cc, eventId, null, 0)); }
	public void insertInEventHandlerWaitQueue(IContactComponent cc, String eventId) { handlerQ.add(item(cc, eventId, null, 0)); }
	public void removeFromEventHandlerWaitQueue(IContactComponent cc, String evId) throws Exception {
		if (!handlerQ.removeIf(h -> h.getSubj() == cc && h.getEventId().equals(evId))) throw new Exception(evId);
	}
	public synchronized IEventItem getEvent(int eventid) { return events.get(eventid); }
	// a ogni passo: tempo +1, timeout, un componente
	public synchronized void startMainLoop() throws Exception {
		for (IContactComponent cc;;) {
			now++;
			// Each pass decrements every timeout, and at zero the timeout item itself is delivered
			// with id timeout; for example, setTimeout(c, 2) resumes c on the second pass.
			timeouts.removeIf(t -> { t.decTime(); return t.getTime() <= 0 && wake(t.getSubj(), t); });
			// With nothing runnable and no pending timeouts the loop returns, unless external
			// events are enabled; then wait() releases the monitor until a notify.
			if ((cc = runQ.poll()) != null) {
				cc.doJob();
				// Passive, waiting or terminated components leave the queue until woken again.
				if (!cc.isPassive() && !cc.isWaiting() && !cc.isTerminated()) runQ.add(cc);
			} else if (timeouts.isEmpty()) { if (!external) return; wait(); }
		}
	}
	public void setVerboseMode() { verbose = true; }
	public void setWithExternalEvents() { external = true; }
	public synchronized void unsetWithExternalEvents() { external = false; notify(); }
	public void startTimer(String name) { timers.put(name, System.currentTimeMillis()); }
	public String getElapsedTime(String name) { return getTime(getTimerVal(name)); }
	public long getTimerVal(String name) { return System.currentTimeMillis() - timers.get(name); }
	public void trace(String msg) { if (verbose) System.out.println(now + ": " + msg); }
	/**
	 * Turns milliseconds into seconds as a double, so 1500 gives 1.5 s.
	 */
	public String getTime(long t) { return t / 1e3 + " s"; }
	public void startAlarmClock(String name, int timeInSecond) {
		// Raises the named event with a null subject on the timer's daemon thread, then cancels
		// the timer.
		Timer t = new Timer(true); t.schedule(new TimerTask() { public void run() { raiseEvent(null, name, null); t.cancel(); } }, timeInSecond * 1000L);
	}
	/**
	 * The delay counts loop passes, not seconds.
	 */
	public void setTimeout(IContactComponent contact, int delay) { contact.setWaitMode(); timeouts.add(item(contact, "timeout", null, delay)); }
}
