/*
 * Runs one four-player match over a Board, tracking whose turn it is, which gift was just
 * triggered and whether the next click marks or clears a square. SystemController calls
 * markSquare, then processGift, then nextPlaying for each move. Player positions are 0-based here,
 * while the constructor takes this player's position 1-based.
 */
package model;

import java.util.Random;

public class Game {

	private static int MAX_GIFTS = 15;
	private Board board = new Board();
	private Player[] players = new Player[4];
	private int current;
	private Gift activeGift;
	private MarkStatus markStatus;
	private int myPlayerPosition;
	
	public Game(Player player1, Player player2, Player player3, Player player4, int myPlayerPosition) {
		this.players[0] = player1;
		this.players[1] = player2;
		this.players[2] = player3;
		this.players[3] = player4;
		
		this.myPlayerPosition = myPlayerPosition - 1;
		this.current = 0;
		this.activeGift = null;
		this.markStatus = MarkStatus.MARK;
	}
	
	public void prepareMatch() {
		board = new Board();
		distributeGifts();
	}

	/*
	 * MAX_GIFTS gifts, each of a random type:
	 * Clear adverse (limpar) - 40%
	 * Double (dobro) - 40%
	 * Trap (armadilha) - 20%
	 */
	private void distributeGifts() {
		Random random = new Random();
		for (int i = 0; i < MAX_GIFTS; i++) {
			int randomNumber = random.nextInt(10);
			Gift gift = null;
			if (randomNumber < 4) {
				gift = Gift.CLEAN;
			} else if (randomNumber < 8) {
				gift = Gift.DOUBLE;
			} else {
				gift = Gift.TRAP;
			}
			board.addGift(gift);
		}
	}

	public boolean markSquare(int row, int column) {
		if (markStatus == MarkStatus.MARK) {
			// A square's gift is removed as soon as it is stepped on. A trap clears this player's
			// adjacent runs and leaves the square itself unmarked, while any other gift still lets
			// the square be marked.
			boolean hasGift = board.hasGift(row, column);
			if (hasGift) {
				// mark activated gift
				this.activeGift = board.getGift(row, column);
				board.removeGift(row, column);
				if(this.activeGift == Gift.TRAP) {
					cleanAdjacentSquares(row, column);
					return true;
				}
			}
			return board.mark(getCurrentPlayer(), row, column);
		}
		// In clear mode the click removes the square's color and switches back to marking, so a
		// clear gift grants exactly one clear.
		changeMarkStatus();
		board.clean(row, column);
		return true;
	}
	
	public boolean isValidPlay(int row, int column) {
		if(board.isScoring(row, column)) {
			return false;
		}
		// Checks run in order: scoring squares are never playable, marking needs an empty square,
		// clearing needs a square of another player's color, and only the player whose index
		// matches this client's may act.
		if(!board.isSquareEmpty(row, column) && markStatus != MarkStatus.CLEAN) {
			return false;
		}
		if(markStatus == MarkStatus.CLEAN && (board.isSquareEmpty(row, column) || board.getColor(row, column) == getCurrentPlayer().getColor())) {
			return false;
		}
		if(!isCurrentPlayer()) {
			return false;
		}
		return true;
	}
	
	public boolean isCurrentPlayer() {
		if(current == myPlayerPosition) {
			return true;
		}
		return false;
	}

	private void cleanAdjacentSquares(int row, int column) {
		board.cleanAdjacentSquares(players[current].getColor(), row, column);
	}

	private Player getCurrentPlayer() {
		return players[current];
	}

	public String[][] getBoardOverview() {
		return board.getOverview();
	}

	public String nextPlaying() {
		current = (current + 1) % 4;
		return players[current].getName();
	}

	public boolean hasActivatedGift() {
		if(activeGift != null) {
			return true;
		}
		return false;
	}

	public Gift getActiveGift() {
		return activeGift;
	}

	/**
	 * A trap or no gift leaves playAgain false; the gift is cleared in every case, so it takes
	 * effect once.
	 */
	public boolean processGift() {
		boolean playAgain = false;
		switch(activeGift) {
			case DOUBLE:
				playAgain();
				playAgain = true;
			break;
			case CLEAN:
				playAgain();
				playAgain = true;
				changeMarkStatus();
			break;
			default:
			break;
		}
		activeGift = null;
		return playAgain;
	}

	private void changeMarkStatus() {
		markStatus = (markStatus == MarkStatus.CLEAN) ? MarkStatus.MARK : MarkStatus.CLEAN;
	}

	/**
	 * Steps the turn back one place so the nextPlaying call after it returns the same player.
	 * Example: current 2 becomes 1, then nextPlaying makes it 2 again; current 0 wraps to 3 and
	 * back to 0.
	 */
	public void playAgain() {
		if(current == 0) {
			current = 3;
		} else {
			current--;
		}
	}

	public String[] getPointsOverview() {
		String[] pointsOverview = new String[4];
		for(int i = 0; i < players.length; i++) {
			pointsOverview[i] = String.valueOf(players[i].getPoints());
		}
		return pointsOverview;
	}

	public boolean isGameFinished() {
		return board.isFull();
	}

	public Player getWinner() {
		// Ties keep the earlier player, since only a strictly higher score replaces the leader.
		Player playerHighestScore = players[0];
		for (int i = 1; i < players.length; i++) {
			int playerPoints = players[i].getPoints();
			int playerHighestScorePoints = playerHighestScore.getPoints();
			if (playerPoints > playerHighestScorePoints) {
				playerHighestScore = players[i];
			}
		}
		return playerHighestScore;
	}

	public void resetGame() {
		for (Player player : players) {
			player.setPoints(0);
		}
		// -1 makes the nextPlaying call that follows a reset land on player 0.
		this.current = -1;
		this.activeGift = null;
		this.markStatus = MarkStatus.MARK;
	}

	public Player getPlayer(int pos) {
		return players[pos];
	}

	private enum MarkStatus {
		MARK, CLEAN
	}

	public Board getBoard() {
		return board;
	}

	public void setBoard(Board board) {
		this.board = board;
	}

}
