/*
 * Holds the running Game and turns its results into window updates. Local clicks go through
 * processMove, which changes the game and returns a Play to send. Plays from other players go
 * through processValidMove, which copies their board and points into the local game. start must
 * run first, since it hands this instance to GuiController, and startMatch must run before any
 * move, because the game field stays null until then.
 */
package controller;

import java.util.List;

import model.Board;
import model.Game;
import model.GameColor;
import model.Gift;
import model.Play;
import model.Player;

public class SystemController {

	private static SystemController instance;
	private Player myPlayer;
	private GuiController gui;
	private Game game;
	
	private SystemController() {
		gui = GuiController.getInstance();
	}

	public static SystemController getInstance() {
		if (instance == null) {
			instance = new SystemController();
		}
		return instance;
	}

	public void start() {
		gui.setSystemController(this);
		gui.start();
	}

	public Play processMove(int row, int column) {
		Play play = null;
		// When markSquare reports the square was not marked, nothing is refreshed and null is
		// returned.
		boolean marked = game.markSquare(row, column);
		if (marked) {
			String[][] boardOverview = game.getBoardOverview();
			gui.refreshBoard(boardOverview);
			String[] pointsOverview = game.getPointsOverview();
			gui.refreshPoints(pointsOverview);

			// check gift
			boolean playAgain = false;
			// The gift is handled before nextPlaying because processGift may step the turn back
			// one player, so the increment that follows leaves the same player on turn.
			boolean hasActiveGift = game.hasActivatedGift();
			if (hasActiveGift) {
				Gift activeGift = game.getActiveGift();
				playAgain = game.processGift();
				gui.showMessage(activeGift.getMessage());
			}

			// change current player
			String name = game.nextPlaying();
			gui.newRoundMessage(name);

			// play to send over network
			
			play = new Play(game.getBoard(), false);
			play.setPointsOverview(pointsOverview);
			play.setPlayAgain(playAgain);
			
			// check game finished
			boolean finished = game.isGameFinished();
			if (finished) {
				Player winner = game.getWinner();
				gui.showWinnerMessage(winner.getName(), winner.getPoints());
				play.setFinished(true);
				play.setWinner(winner);
			}

		}
		return play;
	}

	// executed for plays received over the network.
	public void processValidMove(Play play) {
		// refresh board
		Board board = play.getBoard();
		game.setBoard(board);
		gui.refreshBoard(board.getOverview());
		
		// refresh points
		String[] pointsOverview = play.getPointsOverview();
		for (int i = 0; i < pointsOverview.length; i++) {
			game.getPlayer(i).setPoints(Integer.parseInt(pointsOverview[i]));
		}
		gui.refreshPoints(pointsOverview);
		
		boolean playAgain = play.isPlayAgain();
		boolean finished = play.isFinished();
		
		// When the sender earned another move it kept the turn, so this side must not advance
		// either; points above are copied by index, so array position i is player i.
		if(!playAgain) {
			// change current player
			gui.newRoundMessage(game.nextPlaying());
		}
		
		if (finished) {
			// The winner is recomputed from the points just copied, not read from the Play.
			Player winner = game.getWinner();
			gui.showWinnerMessage(winner.getName(), winner.getPoints());
		}
	}

	public boolean isValidPlay(int row, int column) {
		return game.isValidPlay(row, column);
	}

	public void startMatch(List<String> playerNames, int myPlayerPosition) {
		// playerNames needs at least four entries; colors follow list order, so index 0 is green
		// and plays first.
		Player player1 = new Player(playerNames.get(0), GameColor.GREEN);
		Player player2 = new Player(playerNames.get(1), GameColor.YELLOW);
		Player player3 = new Player(playerNames.get(2), GameColor.BLUE);
		Player player4 = new Player(playerNames.get(3), GameColor.RED);
		
		this.game = new Game(player1, player2, player3, player4, myPlayerPosition);
	
		String name = player1.getName();
		gui.newRoundMessage(name);
		
		game.prepareMatch();
	}

	public void restartMatch() {
		if (game == null) {
			return;
		}
		game.resetGame();
		gui.newRoundMessage(game.nextPlaying());
		
		game.prepareMatch();
		
		// draw updates
		String[][] boardOverview = game.getBoardOverview();
		gui.refreshBoard(boardOverview);
		
		String[] pointsOverview = game.getPointsOverview();
		gui.refreshPoints(pointsOverview);
	}

	public String getPlayerName(int pos) {
		return game.getPlayer(pos).getName();
	}

}
