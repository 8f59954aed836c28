/*
 * Stand-in for the game server, which can't be had: keeps the connected players by name,
 * forms matches on request, relays each play to the other members of its match
 * and tells them when a member leaves. Speaks the messages of the stand-in Proxy.
 */
package br.ufsc.inf.leobr.servidor;

import br.ufsc.inf.leobr.cliente.Proxy;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class Servidor {

	private List<Jogador> jogadores = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		Servidor servidor = new Servidor();
		try (ServerSocket escuta = new ServerSocket(Proxy.PORTA)) {
			System.out.println("Servidor aguardando jogadores na porta " + Proxy.PORTA);
			while (true) {
				Socket socket = escuta.accept();
				new Thread(() -> servidor.atender(socket)).start();
			}
		}
	}

	private void atender(Socket socket) {
		Jogador jogador = null;
		try {
			ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
			jogador = new Jogador((String) entrada.readObject(), new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream())));
			synchronized (this) {
				jogadores.add(jogador);
				// the player's conectar returns once this reaches it
				jogador.saida.flush();
			}
			while (true) {
				Object[] mensagem = (Object[]) entrada.readObject();
				if (mensagem[0].equals("iniciar")) {
					iniciarPartida(jogador, (Integer) mensagem[1]);
				} else {
					repassar(jogador, mensagem);
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			if (jogador != null) {
				sair(jogador);
			}
		}
	}

	private synchronized void iniciarPartida(Jogador solicitante, int numeroJogadores) {
		List<Jogador> partida = new ArrayList<>();
		partida.add(solicitante);
		for (Jogador jogador : jogadores) {
			if (jogador != solicitante && jogador.partida == null && partida.size() < numeroJogadores) {
				partida.add(jogador);
			}
		}
		if (solicitante.partida != null || partida.size() < numeroJogadores) {
			solicitante.enviar("naoIniciada", "Não há jogadores suficientes para iniciar a partida.");
			return;
		}
		String[] nomes = new String[numeroJogadores];
		for (int i = 0; i < nomes.length; i++) {
			nomes[i] = partida.get(i).nome;
		}
		for (int i = 0; i < nomes.length; i++) {
			partida.get(i).partida = partida;
			partida.get(i).enviar("iniciar", i + 1, nomes);
		}
	}

	private synchronized void repassar(Jogador remetente, Object[] mensagem) {
		if (remetente.partida != null) {
			for (Jogador jogador : remetente.partida) {
				if (jogador != remetente) {
					jogador.enviar(mensagem);
				}
			}
		}
	}

	private synchronized void sair(Jogador jogador) {
		jogadores.remove(jogador);
		if (jogador.partida != null) {
			for (Jogador membro : jogador.partida) {
				membro.partida = null;
				if (membro != jogador) {
					membro.enviar("erro", "O jogador " + jogador.nome + " saiu. Partida encerrada.");
				}
			}
		}
	}

	private static class Jogador {

		private String nome;
		private ObjectOutputStream saida;
		private List<Jogador> partida;

		Jogador(String nome, ObjectOutputStream saida) {
			this.nome = nome;
			this.saida = saida;
		}

		void enviar(Object... mensagem) {
			try {
				saida.writeObject(mensagem);
				saida.reset();
				saida.flush();
			} catch (IOException e) {
				// its reader thread sees the broken connection and takes it out
			}
		}
	}
}
