/*
 * Builds a Game as the client Ana, player 2 of four, with Bia to move first. Tests drive it the
 * way a turn runs: markSquare, then processGift for any gift, then nextPlaying to advance. place
 * drops a gift and finds it by scanning, so no test depends on where it lands.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest {

	private Player bia = new Player("Bia", GameColor.GREEN);
	private Player ana = new Player("Ana", GameColor.YELLOW);
	private Player caio = new Player("Caio", GameColor.BLUE);
	private Player duda = new Player("Duda", GameColor.RED);
	// this client is Ana, player 2
	private Game game = new Game(bia, ana, caio, duda, 2);

	/**
	 * Scans row by row from (0,0) and returns the first square holding a gift; if none holds one,
	 * the test fails.
	 */
	private int[] place(Gift gift) {
		game.getBoard().addGift(gift);
		for (int i = 0; i < 144; i++) {
			if (game.getBoard().hasGift(i / 12, i % 12)) {
				return new int[] { i / 12, i % 12 };
			}
		}
		throw new AssertionError();
	}

	@Test
	public void playersTakeTurnsInOrderAndPlayOnlyInTheirTurnOnFreeSquares() {
		// Bia moves first, so the client can't play until nextPlaying passes the turn to Ana.
		assertFalse(game.isValidPlay(0, 0));
		assertEquals("Ana", game.nextPlaying());
		assertTrue(game.isValidPlay(0, 0));
		assertTrue(game.markSquare(0, 0));
		assertFalse(game.isValidPlay(0, 0));
		assertEquals("Caio", game.nextPlaying());
		assertEquals("Duda", game.nextPlaying());
		assertEquals("Bia", game.nextPlaying());
	}

	@Test
	public void theDoubleGiftKeepsTheTurn() {
		int[] gift = place(Gift.DOUBLE);
		// It is Bia's turn, so the square turns green: markSquare plays for whoever holds the
		// turn, not only for the client.
		assertTrue(game.markSquare(gift[0], gift[1]));
		assertEquals(GameColor.GREEN.getCode(), game.getBoardOverview()[gift[0]][gift[1]]);
		assertEquals(Gift.DOUBLE, game.getActiveGift());
		assertTrue(game.processGift());
		assertFalse(game.hasActivatedGift());
		// Because processGift returned true, the next advance stays on Bia instead of moving to
		// Ana.
		assertEquals("Bia", game.nextPlaying());
	}

	@Test
	public void theTrapClearsThePlayersSquaresAroundItAndPassesTheTurn() {
		int[] trap = place(Gift.TRAP);
		int row = trap[0];
		// A neighbour in the same row: one column to the left, or column 1 when the trap is in
		// column 0.
		int column = trap[1] == 0 ? 1 : trap[1] - 1;
		game.markSquare(row, column);
		assertTrue(game.markSquare(trap[0], trap[1]));
		assertNull(game.getBoardOverview()[row][column]);
		assertNull(game.getBoardOverview()[trap[0]][trap[1]]);
		// The trap gives false, and the turn then passes from Bia to Ana.
		assertFalse(game.processGift());
		assertEquals("Ana", game.nextPlaying());
	}

	@Test
	public void theCleanGiftClearsTheNextSquareClicked() {
		int[] gift = place(Gift.CLEAN);
		// Six rows away modulo 12, so Bia's square is never on the gift's row: a gift in row 3
		// puts it in row 9.
		int row = (gift[0] + 6) % 12;
		// Marked by Bia, whose turn it is; the turn then goes to Ana, who takes the gift.
		game.markSquare(row, 0);
		assertEquals("Ana", game.nextPlaying());
		game.markSquare(gift[0], gift[1]);
		assertTrue(game.processGift());
		// The gift keeps Ana's turn, so the advance lands on her again.
		assertEquals("Ana", game.nextPlaying());
		assertFalse(game.isValidPlay(row, 1)); // empty
		assertFalse(game.isValidPlay(gift[0], gift[1])); // her own
		assertTrue(game.isValidPlay(row, 0));
		// While the clean gift is pending, marking an opponent's square empties it; the next mark
		// there colours it yellow, so the clearing happens only once.
		assertTrue(game.markSquare(row, 0));
		assertNull(game.getBoardOverview()[row][0]);
		assertTrue(game.markSquare(row, 0)); // marks again
		assertEquals(GameColor.YELLOW.getCode(), game.getBoardOverview()[row][0]);
	}

	@Test
	public void theWinnerHasTheMostPointsAndTheFirstWinsATie() {
		// Everyone has zero points, so the tie goes to Bia, first in play order.
		assertEquals(bia, game.getWinner());
		// Caio and Duda tie at 25; Caio plays earlier, so he wins.
		caio.setPoints(25);
		duda.setPoints(25);
		assertEquals(caio, game.getWinner());
	}
}
