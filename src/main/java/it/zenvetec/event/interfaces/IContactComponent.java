package it.zenvetec.event.interfaces;

/**
 * Interfaccia dei componenti "attivi" dotati di stack e immersi nel sistema a eventi
 * 
 */
public interface IContactComponent {
	
	/**
	 * Declared to throw Exception, so any caller running a component's job must catch or propagate
	 * checked failures.
	 */
	public abstract void doJob() throws Exception;  //Esecuzione del codice localmente
	public abstract int getCid();                   //Contact Id del componente
	public abstract void terminate() throws Exception; 
	public abstract boolean isPassive();
	public abstract boolean isTerminated(); 
	public abstract boolean isWaiting();
	public abstract void setWaitMode();
	public abstract void resume(IEventItem v);
	public abstract String getName();
 }
