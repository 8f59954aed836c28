/*
 * Stand-in for the game server's client library, which no registry serves:
 * thrown when a play is sent by a player who is in no match.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoJogandoException extends Exception {

	private static final long serialVersionUID = 1L;

	public NaoJogandoException(String mensagem) {
		super(mensagem);
	}
}
