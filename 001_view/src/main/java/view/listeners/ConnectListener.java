package view.listeners;

import controller.GuiController;
import controller.Network;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

public class ConnectListener implements ActionListener {
	
	@Override
	public void actionPerformed(ActionEvent event) {
		GuiController guiController = GuiController.getInstance();
		Network network = Network.getInstance();

		boolean isConectado = guiController.isConectado();
		
		if (isConectado) {
			boolean success = network.requestStartGame();
			if (success)
				network.iniciarNovaPartida(new Random().nextInt(3));
		} else {
			network.connect(GuiController.getInstance().getPlayerName());
		}
	}
}
