/*
 * Forwards each action event to a disconnect on the Network instance, ignoring the event's
 * details.
 */
package view.listeners;

import controller.Network;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DisconnectListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		Network network = Network.getInstance();
		network.disconnect();
	}

}
