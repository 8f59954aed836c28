/*
 * Reacts to one action event in two ways, depending on the GUI controller's connection flag.
 */
package view.listeners;

import controller.GuiController;
import controller.Network;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ConnectListener implements ActionListener {
	
	@Override
	public void actionPerformed(ActionEvent event) {
		GuiController guiController = GuiController.getInstance();
		Network network = Network.getInstance();

		boolean isConectado = guiController.isConectado();
		
		// When already connected, the same action requests a game start; otherwise it connects
		// under the GUI controller's player name.
		if (isConectado) {
			network.requestStartGame();
		} else {
			network.connect(GuiController.getInstance().getPlayerName());
		}
	}
}
