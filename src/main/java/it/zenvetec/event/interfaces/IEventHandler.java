package it.zenvetec.event.interfaces;

/**
 * Interfaccia dei componenti in watch (event handler)
 */
 
public interface IEventHandler {}
