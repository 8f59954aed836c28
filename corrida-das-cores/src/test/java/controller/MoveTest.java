/*
 * Checks a move end to end: a click out of turn does nothing, Bia's play shows in green, a click
 * on a taken square is ignored, and Ana's click on an empty one paints it yellow, passes the turn
 * and reaches every peer.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Color;

import model.GameColor;
import model.Play;

import org.junit.Test;

public class MoveTest extends MatchFixture {

	@Test(timeout = 60000)
	public void aMoveInTurnOnAnEmptySquareReachesEveryBoard() throws Exception {
		startWithBiaFirst();
		click(5, 5); // Bia's turn

		bia.proxy.enviaJogada(firstMove(new String[] { "0", "0", "0", "0" }, 0, 0));
		until(() -> label("labelMessage").equals("Vez do jogador Ana."));
		assertEquals(new Color(0x33CC33), colorOf(0, 0));

		click(0, 0); // taken
		click(0, 1);
		assertEquals(new Color(0xFFFF33), colorOf(0, 1));
		assertEquals("Vez do jogador Caio.", label("labelMessage"));
		// Caio and Duda first receive Bia's relayed move, while Bia does not get her own, so one
		// event is skipped to reach Ana's play.
		caio.next(); // Bia's move
		duda.next();
		for (Peer peer : new Peer[] { bia, caio, duda }) {
			Play play = peer.nextPlay();
			assertFalse(play.isPlayAgain());
			String[][] overview = play.getBoard().getOverview();
			assertEquals(GameColor.GREEN.getCode(), overview[0][0]);
			assertEquals(GameColor.YELLOW.getCode(), overview[0][1]);
			assertNull(overview[5][5]);
		}
	}
}
