/*
 * Plays a game against a proxy that ignores every callback and checks that the first player's
 * diagonal win is scored.
 */
package swe4.connect4.server;

import static org.junit.Assert.*;

import org.junit.Test;

import swe4.connect4.api.*;

public class GameServerTest {
	@Test
	public void turnsLeadToADiagonalWin() throws Exception {
		var player = (RemoteGamePlayer) java.lang.reflect.Proxy.newProxyInstance(
				getClass().getClassLoader(),
				new Class<?>[] {RemoteGamePlayer.class},
				(proxy, method, args) -> null);
		var server = new GameServer();
		RemoteGameController[] players = {server.registerPlayer(player, "Ann"),
				server.registerPlayer(player, "Bob")};
		assertThrows(java.rmi.RemoteException.class,
				() -> server.registerPlayer(player, "Cid"));
		players[0].startGame();
		players[1].dropCoin(0);
		// Ann's coins fill column 0 through column 3, each one row higher, forming an up-right
		// diagonal on move 11.
		for (int i = 0; i < 11; i++)
			players[i % 2].dropCoin("01123223363".charAt(i) - '0');
		assertEquals(1, server.getScoreboard()[0].score);
	}
}
