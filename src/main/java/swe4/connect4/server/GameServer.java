/*
 * Hosts a two-player Connect Four game over RMI, bound as "Connect4" in a registry on port 1099.
 * Each registered player gets a Controller tied to its side and also receives every update that
 * observers receive. startGame builds a fresh board and starts turn 1; after that, each valid
 * dropCoin places a coin and then either ends the game or passes the turn.
 */
package swe4.connect4.server;

import static swe4.connect4.api.PlayerSide.*;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.*;

import swe4.connect4.api.*;

public class GameServer extends UnicastRemoteObject
		implements RemoteGameServer {
	private final List<RemoteGameObserver> observers = new ArrayList<>();
	/**
	 * Registration fills slots 1 and 2 in order; slot 0 is never filled.
	 */
	private final RemoteGamePlayer[] players = new RemoteGamePlayer[3];
	private final List<String> names = new ArrayList<>();
	private final Map<String, Integer> scores = new HashMap<>();
	private int preferredWidth = 7, preferredHeight = 6, width, turn;
	private PlayerSide[] board;
	private PlayerSide onTurn = NONE;

	GameServer() throws RemoteException {
	}

	public static void main(String[] args) throws Exception {
		java.rmi.registry.LocateRegistry.createRegistry(1099)
				.rebind("Connect4", new GameServer());
	}

	public synchronized void registerObserver(RemoteGameObserver observer) {
		observers.add(observer);
	}

	public synchronized RemoteGameController registerPlayer(
			RemoteGamePlayer player, String username) throws RemoteException {
		if (names.size() == 2)
			throw new RemoteException("Game is full");
		names.add(username);
		// names.size() is read after the add, so the first player lands in slot 1 and the second
		// in slot 2.
		players[names.size()] = player;
		observers.add(player);
		return new Controller();
	}

	public synchronized ScoreboardEntry[] getScoreboard() {
		return names.stream().distinct()
				.map(name -> new ScoreboardEntry(name,
						scores.getOrDefault(name, 0)))
				.toArray(ScoreboardEntry[]::new);
	}

	private void nextTurn() throws RemoteException {
		turn++;
		// Odd turns go to values()[1] and even turns to values()[2]; for example, turn 3 gives 2 -
		// 1 = 1.
		onTurn = values()[2 - turn % 2];
		players[onTurn.side].startTurn(turn);
		for (var observer : observers)
			observer.displayStartTurn(onTurn, turn);
	}

	private boolean wins() {
		// Puts a "|" before each row and an X on each cell of the side on turn, so row r, column c
		// sits at r*(width+1)+1+c.
		String cells = "";
		for (int i = 0; i < board.length; i++)
			cells += (i % width == 0 ? "|" : "")
					+ (board[i] == onTurn ? "X" : "-");
		// Gaps of 0, width-1, width and width+1 match horizontal, down-left, vertical and
		// down-right runs of four; the "|" stops a run from wrapping, since with width 7 a step of
		// 7 from column 0 lands on the next row's "|".
		for (int gap : new int[] {0, width - 1, width, width + 1})
			if (cells.matches(".*X(.{" + gap + "}X){3}.*"))
				return true;
		return false;
	}

	private void end(PlayerSide winner) throws RemoteException {
		// This runs while onTurn still names the mover, so that player's turn ends before onTurn
		// is cleared.
		players[onTurn.side].endTurn();
		onTurn = NONE;
		for (var observer : observers)
			observer.setWinner(winner);
	}

	private class Controller extends UnicastRemoteObject
			implements RemoteGameController {
		/**
		 * This is set after registerPlayer adds the name, giving values()[1] to the first player
		 * and values()[2] to the second.
		 */
		private final PlayerSide side = values()[names.size()];

		Controller() throws RemoteException {
		}

		public void setPreferredGameSize(int width, int height) {
			synchronized (GameServer.this) {
				preferredWidth = width;
				preferredHeight = height;
			}
		}

		public void startGame() throws RemoteException {
			synchronized (GameServer.this) {
				if (names.size() < 2) {
					players[1].setStatus("Waiting for a second player");
					return;
				}
				width = preferredWidth;
				board = new PlayerSide[width * preferredHeight];
				Arrays.fill(board, NONE);
				for (var observer : observers) {
					observer.reset();
					observer.setPlayer1Name(names.get(0));
					observer.setPlayer2Name(names.get(1));
					observer.setBoard(board, width, preferredHeight);
				}
				turn = 0;
				nextTurn();
			}
		}

		public void restartGame() throws RemoteException {
			abortGame();
			startGame();
		}

		public void abortGame() throws RemoteException {
			synchronized (GameServer.this) {
				// onTurn is NONE before the first start and after any end, so only a running game
				// is ended, with no winner.
				if (onTurn != NONE)
					end(NONE);
			}
		}

		public void dropCoin(int column) throws RemoteException {
			synchronized (GameServer.this) {
				// board[column] is the top cell, so a filled value means the column is full.
				if (side != onTurn || column < 0 || column >= width
						|| board[column] != NONE) {
					players[side.side].setStatus("Invalid move");
					return;
				}
				// Starts at the column's bottom cell and climbs one row per occupied cell.
				int index = board.length - width + column;
				while (board[index] != NONE)
					index -= width;
				board[index] = side;
				for (var observer : observers)
					observer.setBoard(board, width, board.length / width);
				// turn equals the coins placed, so turn == board.length means a full board without
				// a win, which is a draw.
				if (wins()) {
					scores.merge(names.get(side.side - 1), 1, Integer::sum);
					end(side);
				} else if (turn == board.length)
					end(NONE);
				else {
					players[side.side].endTurn();
					nextTurn();
				}
			}
		}
	}
}
