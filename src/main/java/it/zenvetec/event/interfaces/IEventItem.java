package it.zenvetec.event.interfaces;

/**
 * Interfaccia degli eventi in pasto al  EventLoop
 *
 */
public interface IEventItem {
	public String getEventId();
	public IContactComponent getSubj();  //subject (cid o alt.) alla cui logica l'evento è associato
	public long getTime();
	public String getMsg();
	/**
	 * Takes no argument and returns nothing, so its effect is read back through getTime.
	 */
	public void decTime();
	
}
