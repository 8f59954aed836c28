/*
 * Stand-in for the game server's client library, which no registry serves:
 * the marker of what travels between the players of a match.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

public interface Jogada extends Serializable {
}
