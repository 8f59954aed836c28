/*
 * On each action event, sends a Play to the network and then restarts the GUI controller.
 */
package view.listeners;

import controller.GuiController;
import controller.Network;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import model.Play;

public class RestartListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		Network network = Network.getInstance();
		// The Play is built from null and true and goes out before the local restart.
		network.play(new Play(null, true));
		GuiController guiController = GuiController.getInstance();
		guiController.restart();
	}

}
