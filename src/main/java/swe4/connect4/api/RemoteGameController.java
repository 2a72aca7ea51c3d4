/*
 * Remote handle for steering one game over RMI: sizing, starting, restarting, aborting and
 * dropping coins, each call able to throw RemoteException.
 */
package swe4.connect4.api;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteGameController extends Remote {

	public void setPreferredGameSize(int width, int height)
			throws RemoteException;

	public void startGame() throws RemoteException;

	public void restartGame() throws RemoteException;

	public void abortGame() throws RemoteException;

	public void dropCoin(int column) throws RemoteException;
}
