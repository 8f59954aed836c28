/*
 * Checks the clean gift from the client, who plays as Ana in second place: after Bia's move,
 * clicking the gift shows its message and keeps the turn, and the next click on Bia's square
 * empties it, both in the play sent to Bia and on screen, and passes the turn to Caio.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import model.Board;
import model.GameColor;
import model.Gift;
import model.Play;
import model.Player;

import org.junit.Test;

public class CleanGiftTest extends MatchFixture {

	@Test(timeout = 60000)
	public void theCleanGiftClearsTheOpponentsSquareClickedNext() throws Exception {
		startWithBiaFirst();
		Play move = firstMove(new String[] { "0", "0", "0", "0" });
		Board board = move.getBoard();
		board.addGift(Gift.CLEAN);
		int gift = 0;
		while (!board.hasGift(gift / 12, gift % 12)) {
			gift++;
		}
		// Six rows away modulo 12, so Bia's square never shares the gift's row: a gift in row 8
		// puts it in row 2.
		int row = (gift / 12 + 6) % 12;
		board.mark(new Player("Bia", GameColor.GREEN), row, 0);
		bia.proxy.enviaJogada(move);
		until(() -> label("labelMessage").equals("Vez do jogador Ana."));

		click(gift / 12, gift % 12);
		assertEquals(Gift.CLEAN.getMessage(), closeDialog());
		assertTrue(bia.nextPlay().isPlayAgain());
		click(row, 0);
		Play cleaned = bia.nextPlay();
		assertNull(cleaned.getBoard().getOverview()[row][0]);
		assertFalse(cleaned.isPlayAgain());
		assertEquals(Color.LIGHT_GRAY, colorOf(row, 0));
		assertEquals("Vez do jogador Caio.", label("labelMessage"));
	}
}
