/*
 * One board cell. A null color means empty, and a gift may sit on the cell until it is stepped on.
 * The scoring flag marks a cell already counted in a scored run, which keeps it from counting
 * again or being played.
 */
package model;

import br.ufsc.inf.leobr.cliente.Jogada;

public class Square implements Jogada {

	private static final long serialVersionUID = -9074501566650528052L;
	private GameColor color = null;
	private Gift gift = null;
	private boolean scoring = false;

	public GameColor getColor() {
		return color;
	}
	
	public void setColor(GameColor color) {
		this.color = color;
	}

	public Gift getGift() {
		return gift;
	}

	public void setGift(Gift gift) {
		this.gift = gift;
	}
	
	public boolean hasGift() {
		if(gift != null) {
			return true;
		}
		return false;
	}

	public boolean isEmpty() {
		if(color == null) {
			return true;
		}
		return false;
	}

	public boolean isScoring() {
		return scoring;
	}

	public void setScoring(boolean scoring) {
		this.scoring = scoring;
	}
}
