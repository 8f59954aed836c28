/*
 * Connects the game windows to SystemController. It owns the configuration window and the in-game
 * window, forwards clicks and match events to the system controller, and pushes board, points and
 * messages back to the in-game window. One shared instance is reached through getInstance.
 * setSystemController must run before any move, match or restart method, because each of those
 * calls into that controller. A local move is validated, applied through SystemController and then
 * sent to the other players through Network.
 */
package controller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import model.Play;

import view.ConfigurationWindow;
import view.InGameWindow;

public class GuiController {

	private static GuiController instance;
	private ConfigurationWindow configuration;
	private InGameWindow inGame;
	/**
	 * Set by Network after a successful connect and cleared when the configuration window is
	 * rebuilt.
	 */
	private boolean conectado;
	private SystemController system;
	
	private GuiController() {
		inGame = new InGameWindow();
		configuration = new ConfigurationWindow();
	}
	
	public static GuiController getInstance() {
		if (instance == null) {
			instance = new GuiController();
		}
		return instance;
	}
	
	public void setSystemController(SystemController systemController) {
		this.system = systemController;
	}
	
	public void start() {
		inGame.setLocationRelativeTo(null);
		configuration.setLocationRelativeTo(inGame);
		inGame.setVisible(true);
		// The board window stays visible but disabled until startMatch enables it.
		inGame.setEnabled(false);
		configuration.setVisible(true);
	}
	
	public void processMove(int row, int column) {
		boolean isValid = isValidPlay(row, column);
		if (isValid) {
			Play play = system.processMove(row, column);
			Network.getInstance().play(play);
		}
	}
	
	public void processValidMove(Play play) {
		system.processValidMove(play);
	}
	
	public boolean isValidPlay(int row, int column) {
		return system.isValidPlay(row, column);
	}
	
	public void startMatch(int myPlayerPosition, Map<Integer, String> opponents) {
		GuiController.instance.hideConfigurationWindow();
		List<String> playerNames = new ArrayList<>();
		
		// add current player
		opponents.put(myPlayerPosition, getPlayerName());
		
		// The caller's map now holds every position, this player's included; the order of the
		// resulting list decides each player's color in SystemController.startMatch.
		Collection<String> opponentsValues = opponents.values();
		
		for (String name : opponentsValues) {
			playerNames.add(name);
		}
		
		system.startMatch(playerNames, myPlayerPosition);
		
		inGame.setEnabled(true);
		inGame.setVisible(true);
		inGame.setPlayersNames(playerNames);
		inGame.setTitle("Corrida das Cores - " + instance.getPlayerName());
	}
	
	public String getPlayerName() {
		return configuration.getPlayerName();
	}
	
	public void refreshBoard(String[][] boardOverview) {
		inGame.refreshBoard(boardOverview);
	}

	public void newRoundMessage(String name) {
		inGame.showInformationMessage("Vez do jogador " + name + ".");
	}
	
	public void showMessage(String message) {
		inGame.showMessage(message);
	}

	public void refreshPoints(String[] pointsOverview) {
		inGame.refreshPoints(pointsOverview);
	}

	public void showWinnerMessage(String name, int points) {
		inGame.showWinnerMessage(name, String.valueOf(points));
	}

	public void restart() {
		system.restartMatch();
		showMessage("Partida reiniciada!");
	}

	public void hideConfigurationWindow() {
		configuration.setVisible(false);
	}

	public void showStartMatch() {
		configuration.getButtonConectar().setText("Iniciar Partida");
		configuration.getTextFieldPlayer1().setEnabled(false);
	}
	
	public void showConfigurationWindow(boolean conectado) {
		if(conectado) {
			instance.start();
			instance.showStartMatch();
		} else {
			// Replaces the window that showStartMatch altered with a newly built one.
			instance.configuration.dispose();
			instance.configuration = new ConfigurationWindow();
			instance.setConectado(false);
			instance.start();
		}
	}

	public boolean isConectado() {
		return conectado;
	}

	public void setConectado(boolean conectado) {
		this.conectado = conectado;
	}

	public void finalizarPartidaComErro(String message) {
		system.restartMatch();
		showMessage(message);
		// Calling start again re-centers and reshows both windows, with the board window disabled
		// until the next match.
		system.start();
	}
}
