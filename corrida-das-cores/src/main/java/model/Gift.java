/*
 * Lists the three gift kinds, each with a numeric id and the message shown when it is triggered;
 * like Board and Square it implements the library's Jogada interface.
 */
package model;

import br.ufsc.inf.leobr.cliente.Jogada;

public enum Gift implements Jogada {

	DOUBLE(0, "Com este bônus você pode realizar +1 jogada. Clique na casa desejada para marcá-la."),
	CLEAN(1, "Com este bônus você pode limpar uma casa adversária. Clique na casa desejada para limpá-la."),
	TRAP(2, "Oh não! É uma armadilha. Suas casas grudadas a armadilha foram desmarcadas.");
	
	private int id;
	private String message;
	
	private Gift(int id, String message) {
		this.id = id;
		this.message = message;
	}
	
	public int getId() {
		return id;
	}
	
	public String getMessage() {
		return message;
	}
	
}
