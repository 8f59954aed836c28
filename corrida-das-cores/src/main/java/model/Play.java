/*
 * Carries one move to the other players: the board after the move, the points of all four players
 * by index, and flags telling the receiver whether the mover plays again, whether the game ended
 * and who won. A Play built with restartMatch true makes the receiver restart its match instead of
 * applying a move.
 */
package model;

import br.ufsc.inf.leobr.cliente.Jogada;

public class Play implements Jogada {
	
	private static final long serialVersionUID = -8003723228556834812L;
	private Board board;
	private boolean finished;
	private Player winner;
	private String[] pointsOverview;
	private boolean playAgain;
	private boolean restartMatch;
	
	public Play(Board board, boolean restartMatch) {
		this.board = board;
		this.restartMatch = restartMatch;
	}

	public Board getBoard() {
		return board;
	}
	
	public boolean isRestartMatch() {
		return restartMatch;
	}
	
	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	
	public Player getWinner() {
		return winner;
	}

	public void setWinner(Player winner) {
		this.winner = winner;
	}

	public String[] getPointsOverview() {
		return pointsOverview;
	}

	public void setPointsOverview(String[] pointsOverview) {
		this.pointsOverview = pointsOverview;
	}

	public boolean isPlayAgain() {
		return playAgain;
	}

	public void setPlayAgain(boolean playAgain) {
		this.playAgain = playAgain;
	}

}
