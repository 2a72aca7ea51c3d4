/*
 * Identifies a side, or none, with a fixed integer code per constant.
 */
package swe4.connect4.api;

public enum PlayerSide {
	NONE(0), PLAYER1(1), PLAYER2(2);

	public final int side;
	
	private PlayerSide(int s) {
		side = s;
	}
}
