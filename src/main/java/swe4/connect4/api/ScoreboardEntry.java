/*
 * Immutable name and score pair, serializable so scoreboard arrays can be returned over RMI.
 */
package swe4.connect4.api;

import java.io.Serializable;

public class ScoreboardEntry implements Serializable {
	public final String name;
	public final int score;

	public ScoreboardEntry(String name, int score) {
		this.name = name;
		this.score = score;
	}
}
