/*
 * Checks that the client shows the points a play carries and sends them on with its own play, and
 * that a finished play names the highest scorer, Caio with 50, as winner.
 */
package controller;

import static org.junit.Assert.assertEquals;

import model.Play;

import org.junit.Test;

public class PointsTest extends MatchFixture {

	@Test(timeout = 60000)
	public void everyClientKeepsThePointsItReceivesAndAnnouncesTheSameWinner() throws Exception {
		startWithBiaFirst();
		bia.proxy.enviaJogada(firstMove(new String[] { "10", "0", "0", "0" }, 0, 0));
		until(() -> label("labelPoints1").equals("Pontos: 10"));
		click(0, 1);
		assertEquals("10", bia.nextPlay().getPointsOverview()[0]);

		Play last = firstMove(new String[] { "10", "0", "50", "0" }, 0, 0);
		last.setFinished(true);
		caio.proxy.enviaJogada(last);
		assertEquals("Parabéns, Caio. Você ganhou a partida com 50 pontos.", closeDialog());
	}
}
