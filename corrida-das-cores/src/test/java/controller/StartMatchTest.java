/*
 * With no name typed, the client's button offers to start a match instead of connecting. The
 * client, shown as Player1, becomes player 1, and the peers take positions 2 to 4 in the order
 * they connected, as each label shows.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class StartMatchTest extends MatchFixture {

	@Test(timeout = 60000)
	public void theRequesterIsPlayerOneAndEveryoneSeesTheFourNamesInOrder() throws Exception {
		connect("");
		assertEquals("Iniciar Partida", configuration.getButtonConectar().getText());
		onEdt(() -> configuration.getButtonConectar().doClick());

		assertEquals(2, bia.next());
		assertEquals(3, caio.next());
		assertEquals(4, duda.next());
		assertEquals("Player1", duda.proxy.obterNomeAdversario(1));
		until(() -> window.isEnabled());
		assertEquals("Player1", label("labelPlayer1"));
		assertEquals("Bia", label("labelPlayer2"));
		assertEquals("Caio", label("labelPlayer3"));
		assertEquals("Duda", label("labelPlayer4"));
		assertEquals("Vez do jogador Player1.", label("labelMessage"));
		assertFalse(configuration.isVisible());
	}
}
