package it.zenvetec.event.interfaces;

/**
 * Interfaccia per il tempo locale
 * 
 * 
 */
 public interface ILocalTime {
	/**
	 * Returned as a raw long; INodejsLike.getTime(long) returns a String for a long value.
	 */
	public long getTime();
 }
