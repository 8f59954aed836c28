/*
 * Stand-in for the game server's client library, which no registry serves:
 * connects to the stand-in server (br.ufsc.inf.leobr.servidor.Servidor) over TCP,
 * sends it the player's requests and plays, and calls the listeners from a reader thread when it speaks.
 * Each message is an Object[] {command, arguments...}; a play travels serialized, as byte[].
 */
package br.ufsc.inf.leobr.cliente;

import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Proxy {

	public static final int PORTA = 7474;
	private static Proxy instance;
	private List<OuvidorProxy> ouvintes = new CopyOnWriteArrayList<>();
	private Socket socket;
	private ObjectOutputStream saida;
	private String[] nomes;

	private Proxy() {
	}

	public static synchronized Proxy getInstance() {
		if (instance == null) {
			instance = new Proxy();
		}
		return instance;
	}

	public void addOuvinte(OuvidorProxy ouvinte) {
		ouvintes.add(ouvinte);
	}

	public void conectar(String servidor, String nome) throws IOException {
		Socket conexao = new Socket(servidor, PORTA);
		socket = conexao;
		saida = new ObjectOutputStream(conexao.getOutputStream());
		enviar(nome);
		// the server answers once it has taken the player in
		ObjectInputStream entrada = new ObjectInputStream(conexao.getInputStream());
		Thread leitor = new Thread(() -> ler(conexao, entrada), "Proxy " + nome);
		leitor.setDaemon(true);
		leitor.start();
	}

	public void desconectar() throws IOException {
		Socket conexao = socket;
		socket = null;
		nomes = null;
		conexao.close();
	}

	public void iniciarPartida(Integer numeroJogadores) throws IOException {
		enviar(new Object[] { "iniciar", numeroJogadores });
	}

	public String obterNomeAdversario(Integer posicao) {
		return nomes[posicao - 1];
	}

	public void enviaJogada(Jogada jogada) throws NaoJogandoException {
		if (nomes == null) {
			throw new NaoJogandoException("Nenhuma partida em andamento.");
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream objetos = new ObjectOutputStream(bytes);
			objetos.writeObject(jogada);
			objetos.close();
			enviar(new Object[] { "jogada", bytes.toByteArray() });
		} catch (IOException e) {
			throw new NaoJogandoException(e.getMessage());
		}
	}

	private synchronized void enviar(Object mensagem) throws IOException {
		saida.writeObject(mensagem);
		saida.reset();
		saida.flush();
	}

	private void ler(Socket conexao, ObjectInputStream entrada) {
		try {
			while (true) {
				Object[] mensagem = (Object[]) entrada.readObject();
				for (OuvidorProxy ouvinte : ouvintes) {
					tratar(ouvinte, mensagem);
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			if (socket == conexao) {
				nomes = null;
				ouvintes.forEach(OuvidorProxy::tratarConexaoPerdida);
			}
		}
	}

	private void tratar(OuvidorProxy ouvinte, Object[] mensagem) throws IOException, ClassNotFoundException {
		switch ((String) mensagem[0]) {
		case "iniciar":
			nomes = (String[]) mensagem[2];
			ouvinte.iniciarNovaPartida((Integer) mensagem[1]);
			break;
		case "jogada":
			ObjectInputStream objetos = new ObjectInputStream(new ByteArrayInputStream((byte[]) mensagem[1]));
			ouvinte.receberJogada((Jogada) objetos.readObject());
			break;
		case "erro":
			nomes = null;
			ouvinte.finalizarPartidaComErro((String) mensagem[1]);
			break;
		default:
			ouvinte.tratarPartidaNaoIniciada((String) mensagem[1]);
		}
	}
}
