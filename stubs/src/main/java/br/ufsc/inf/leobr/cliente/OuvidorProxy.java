/*
 * Stand-in for the game server's client library, which no registry serves:
 * what the Proxy calls when the server speaks.
 */
package br.ufsc.inf.leobr.cliente;

public interface OuvidorProxy {

	void iniciarNovaPartida(Integer posicao);

	void receberJogada(Jogada jogada);

	void receberMensagem(String mensagem);

	void finalizarPartidaComErro(String mensagem);

	void tratarConexaoPerdida();

	void tratarPartidaNaoIniciada(String mensagem);
}
