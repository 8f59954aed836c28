/*
 * Checks that a restart clears the client's board and informs the others, whether the client
 * starts it from its menu or another player sends it; each time a dialog announces it and square
 * (0,0) is light grey again.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.swing.JMenuItem;

import model.Play;

import org.junit.Test;

public class RestartTest extends MatchFixture {

	private static final String[] NO_POINTS = { "0", "0", "0", "0" };

	@Test(timeout = 60000)
	public void restartingFromAnyClientClearsEveryBoard() throws Exception {
		startWithBiaFirst();
		bia.proxy.enviaJogada(firstMove(NO_POINTS, 0, 0));
		until(() -> !colorOf(0, 0).equals(Color.LIGHT_GRAY));

		JMenuItem restart = (JMenuItem) field(window, "menuItemRestart");
		onEdt(() -> restart.doClick());
		assertEquals("Partida reiniciada!", closeDialog());
		assertEquals(Color.LIGHT_GRAY, colorOf(0, 0));
		assertEquals("Vez do jogador Bia.", label("labelMessage"));
		assertTrue(bia.nextPlay().isRestartMatch());

		bia.proxy.enviaJogada(firstMove(NO_POINTS, 0, 0));
		until(() -> !colorOf(0, 0).equals(Color.LIGHT_GRAY));
		// A play with no board and true is taken as a restart request, the same kind Bia received
		// from the client.
		caio.proxy.enviaJogada(new Play(null, true));
		assertEquals("Partida reiniciada!", closeDialog());
		assertEquals(Color.LIGHT_GRAY, colorOf(0, 0));
	}
}
