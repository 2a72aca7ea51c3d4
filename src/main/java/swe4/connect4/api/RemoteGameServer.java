/*
 * Remote entry point where clients register as observers or named players, players receiving a
 * controller, and fetch the scoreboard.
 */
package swe4.connect4.api;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteGameServer extends Remote {

	public void registerObserver(RemoteGameObserver observer)
			throws RemoteException;

	public RemoteGameController registerPlayer(RemoteGamePlayer player,
			String username) throws RemoteException;

	public ScoreboardEntry[] getScoreboard() throws RemoteException;
}
