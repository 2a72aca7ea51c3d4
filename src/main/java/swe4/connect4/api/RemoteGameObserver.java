/*
 * Remote callback interface through which game updates reach a watching client: turn starts,
 * status text, both player names, resets, board contents and the winner.
 */
package swe4.connect4.api;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteGameObserver extends Remote {

	public void displayStartTurn(PlayerSide player, int turn)
			throws RemoteException;

	public void setStatus(String status) throws RemoteException;

	public void setPlayer1Name(String name) throws RemoteException;

	public void setPlayer2Name(String name) throws RemoteException;

	public void reset() throws RemoteException;

	/**
	 * The board comes as one array alongside its width and height.
	 */
	public void setBoard(PlayerSide[] board, int width, int height)
			throws RemoteException;

	public void setWinner(PlayerSide winner) throws RemoteException;

}
