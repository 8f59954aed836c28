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

	public static Network getInstance() {
		if (network == null)
			network = new Network(GuiController.getInstance());

		return network;
	}

	public Network(GuiController guiController1) {
		this.guiController = guiController1;
		this.proxy = Proxy.getInstance();
		this.proxy.addOuvinte(this);
	}

	/**
	 * Connect the player to the server
	 * 
	 * @param nomeJogador
	 * @return boolean
	 */
	public boolean connect(String nomeJogador) {

		try {
			proxy.conectar("venus.inf.ufsc.br", nomeJogador);
			guiController.showStartMatch();
			guiController.setConectado(true);
			return true;
		} catch (Exception erro) {
			erro.printStackTrace();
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
			proxy.desconectar();
			System.exit(-1);
			return true;
		} catch (Exception e3) {
			e3.printStackTrace();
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
			proxy.iniciarPartida(4);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Starts a new Match
	 * 
	 * @param jogadorID
	 */
	@Override
	public void iniciarNovaPartida(final Integer jogadorID) {
		int posAdv = jogadorID;
		Map<Integer, String> opponentsName = new HashMap<Integer, String>();
		// walk the other positions 1..4, wrapping around after the last one
		do {
			if (posAdv != jogadorID) {
				opponentsName.put(posAdv, proxy.obterNomeAdversario(posAdv));
			}
			posAdv++;
			if (posAdv > 4) {
				posAdv = 1;
			}
		} while (posAdv != jogadorID);

		guiController.startMatch(jogadorID, opponentsName);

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
	public void finalizarPartidaComErro(String title) {
		guiController.finalizarPartidaComErro(title);
	}

	@Override
	public void receberMensagem(String mensagem) {

	}

	@Override
	public void receberJogada(Jogada jogada) {
		Play play = (Play) jogada;
		if (play.isRestarMatch()) {
			guiController.restart();
		} else {
			guiController.processValidMove(play);
		}

	}

	@Override
	public void tratarConexaoPerdida() {

	}

	@Override
	public void tratarPartidaNaoIniciada(String mensagem) {

	}

}
