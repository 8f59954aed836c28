/*
 * Exercises Board scoring and traps on a 12 by 12 grid with green Bia and yellow Ana. Three of one
 * colour in a line score 10 and show the scoring code. A square whose neighbours already scored
 * adds nothing. A trap empties only the squares of its colour that touch it.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardTest {

	private Board board = new Board();
	private Player bia = new Player("Bia", GameColor.GREEN);
	private Player ana = new Player("Ana", GameColor.YELLOW);

	/**
	 * Takes flat row, column pairs and asserts each mark succeeds, so marking a taken square fails
	 * the test.
	 */
	private void mark(Player player, int... squares) {
		for (int i = 0; i < squares.length; i += 2) {
			assertTrue(board.mark(player, squares[i], squares[i + 1]));
		}
	}

	@Test
	public void threeOfOneColourInALineScoreTenOnce() {
		mark(bia, 0, 0, 0, 1);
		mark(ana, 1, 0);
		assertEquals(0, bia.getPoints());
		mark(bia, 0, 2);
		assertEquals(10, bia.getPoints());
		assertEquals(GameColor.SCORING.getCode(), board.getOverview()[0][1]);
		assertTrue(board.isScoring(0, 2));

		mark(bia, 0, 3); // its neighbours already scored
		assertEquals(10, bia.getPoints());
		assertEquals(GameColor.GREEN.getCode(), board.getOverview()[0][3]);
		assertFalse(board.mark(ana, 0, 3));
	}

	@Test
	public void theSquareBetweenTwoOfItsColourScoresTen() {
		// Bia holds both ends of row 11's last three and (9,11) above; filling (11,10) scores only
		// the row, so (9,11) stays unscored with (10,11) empty below it.
		mark(bia, 11, 9, 11, 11, 9, 11);
		mark(ana, 10, 10);
		mark(bia, 11, 10);
		assertEquals(10, bia.getPoints());
		assertTrue(board.isScoring(11, 9) && board.isScoring(11, 11));
		assertFalse(board.isScoring(9, 11));
		assertNull(board.getOverview()[10][11]);
	}

	@Test
	public void aTrapClearsTheLinesOfItsColourThatTouchIt() {
		// Green (5,3) and (5,4) lead into (5,5) from the left and green (4,5) sits above it; Ana's
		// yellow (6,5) below must survive.
		mark(bia, 5, 3, 5, 4, 4, 5);
		mark(ana, 6, 5);
		board.cleanAdjacentSquares(GameColor.GREEN, 5, 5);
		assertNull(board.getOverview()[5][4]);
		assertNull(board.getOverview()[5][3]);
		assertNull(board.getOverview()[4][5]);
		assertEquals(GameColor.YELLOW.getCode(), board.getOverview()[6][5]);
	}

	@Test
	public void aScoredSquareThatATrapClearedStillFillsTheBoard() {
		// Fills every square but (1,1), green where row + column is even and also at (0,1), so
		// (0,0), (0,1) and (0,2) form a green line.
		for (int i = 0; i < 144; i++) {
			if (i != 13) {
				mark((i / 12 + i % 12) % 2 == 0 || i == 1 ? bia : ana, i / 12, i % 12);
			}
		}
		board.cleanAdjacentSquares(GameColor.GREEN, 1, 1);
		mark(ana, 1, 1);
		assertTrue(board.isScoring(0, 1) && board.isFull());
	}
}
