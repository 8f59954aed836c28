package controller;

import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;

import java.util.HashMap;
import java.util.Map;

import model.Play;

/**
 * Handles the communication with the game server
 */
public class Network implements OuvidorProxy {
	
	private static final long serialVersionUID = 1872745133382708398L;
	private GuiController guiController;
	private Proxy proxy;
	private static Network network;

	/**
	 * Lazy singleton tied to the GuiController singleton. Each constructed instance registers
	 * itself as a Proxy listener.
	 */
	public static Network getInstance() {
		if (network == null) {
			network = new Network(GuiController.getInstance());
		}
		return network;
	}

	public Network(GuiController controller) {
		guiController = controller;
		proxy = Proxy.getInstance();
		proxy.addOuvinte(this);
	}

	/**
	 * Connect the player to the server
	 * 
	 * @param nome
	 * @return boolean
	 */
	public boolean connect(String nome) {
		try {
			// The server host comes from the "servidor" system property, falling back to the
			// built-in default.
			proxy.conectar(System.getProperty("servidor", "venus.inf.ufsc.br"), nome);
			guiController.showStartMatch();
			guiController.setConectado(true);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false; 
	}
	
	/**
	 * Disconnect the player from the server and exit
	 * 
	 * @return boolean
	 */
	public boolean disconnect() {
		try {
			finalizarPartidaComErro("Desconectado com sucesso!");
			// System.exit ends the JVM, so a successful disconnect never returns.
			proxy.desconectar();
			System.exit(-1);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Requests a match for four players
	 * 
	 * @return boolean
	 */
	public boolean requestStartGame() {
		try {
			// 4 matches the four fixed player slots filled in SystemController.startMatch.
			proxy.iniciarPartida(4);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void receberMensagem(String msg) {
		// Nothing
		
	}

	@Override
	public void receberJogada(Jogada jogada) {
		// Every received Jogada is cast to Play; any other type throws ClassCastException here.
		Play play = (Play) jogada;
		if(play.isRestartMatch()) {
			guiController.restart();
		} else {
			guiController.processValidMove(play);
		}
	}

	/**
	 * Starts a new Match
	 * 
	 * @param pos
	 */
	@Override
	public void iniciarNovaPartida(Integer pos) {
		// Positions run 1..4. For example, pos 2 visits 3, 4 and 1 and stops back at 2, so
		// opponents gets three entries.
		Map<Integer, String> opponents = new HashMap<>();
		int oppPos = pos;
		int position = pos;
		// walk the other positions 1..4, wrapping around after the last one
		do {
			if (oppPos != position) {
				opponents.put(oppPos, proxy.obterNomeAdversario(oppPos));
			}
			oppPos++;
			if (oppPos > 4) {
				oppPos = 1;
			}
		} while (oppPos != position);

		//atualiza GUI
		guiController.startMatch(position, opponents);
	}

	@Override
	public void tratarConexaoPerdida() {
		// Nothing
	}

	@Override
	public void tratarPartidaNaoIniciada(String message) {
		// Nothing
	}
	
	/**
	 * Sends this player movement to the other players
	 * 
	 * @param play
	 * @return boolean
	 */
	public boolean play(Play play) {
		try {
			proxy.enviaJogada(play);
			return true;
		} catch (NaoJogandoException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void finalizarPartidaComErro(String error) {
		guiController.finalizarPartidaComErro(error);
	}
}
