/*
 * Clicks the first item of the in-game window's second menu and expects a dialog whose message
 * contains the game's name.
 */
package controller;

import static org.junit.Assert.assertTrue;

import javax.swing.JMenuItem;

import org.junit.Test;

import view.InGameWindow;

public class AboutTest extends MatchFixture {

	@Test(timeout = 60000)
	public void aboutNamesTheGame() throws Exception {
		JMenuItem about = new InGameWindow().getJMenuBar().getMenu(1).getItem(0);
		onEdt(() -> about.doClick());
		assertTrue(closeDialog().contains("Corrida das Cores"));
	}
}
