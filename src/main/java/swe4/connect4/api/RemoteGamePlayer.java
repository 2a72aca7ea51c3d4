/*
 * Adds to the observer callbacks the start and end of a player's turns.
 */
package swe4.connect4.api;

import java.rmi.RemoteException;

public interface RemoteGamePlayer extends RemoteGameObserver {

	public void startTurn(int turn) throws RemoteException;

	public void endTurn() throws RemoteException;

}
