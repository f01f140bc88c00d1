/*
 * Declares a Node.js-style event loop contract: components are queued to run or to wait for an
 * event or handler, events are raised against a subject component, and startMainLoop drives them,
 * alongside local time, named timers, alarm clocks, timeouts and tracing.
 */
package it.zenvetec.event.interfaces;

/**
 * Interfaccia di un event loop in stile Node.js
 * 
 * 
 */
public interface INodejsLike {
	public void raiseEvent(IContactComponent subj, String eventId, String msg ) throws Exception;
	public ILocalTime getLocalTime();
	public void insertInRunQueue(IContactComponent cc);
	public void insertInEventWaitQueue(IContactComponent cc, String eventId);
	public void insertInEventHandlerWaitQueue(IContactComponent cc, String eventId);
	public void removeFromEventHandlerWaitQueue(IContactComponent cc, String evId) throws Exception ;
	public IEventItem getEvent(int eventid) throws Exception ;
	public void startMainLoop() throws Exception;
	public void setVerboseMode();
	/**
	 * Paired with unsetWithExternalEvents to switch the external-events mode on and off.
	 */
	public void setWithExternalEvents();
	public void unsetWithExternalEvents();
	/**
	 * Named timers are read back by name through getElapsedTime and getTimerVal.
	 */
	public void startTimer(String name);
	public String getElapsedTime(String name);
	public long getTimerVal(String name);
	public void trace(String msg);
	public String getTime(long t);

	public void startAlarmClock(String name,int timeInSecond);
	public void setTimeout(IContactComponent contact,int delay) throws Exception;
}
