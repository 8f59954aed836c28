/*
 * Holds a player's name, colour and running score, which starts at zero, grows through addPoints
 * and is overwritten by setPoints; the class is Serializable and fixes its serialVersionUID.
 */
package model;

import java.io.Serializable;

public class Player implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private GameColor color;
	private int points;
	
	public Player(String name, GameColor color) {
		this.name = name;
		this.color = color;
	}
	
	public String getName() {
		return name;
	}
	
	public GameColor getColor() {
		return color;
	}
	
	public int getPoints() {
		return points;
	}
	
	public void addPoints(int points) {
		this.points += points;
	}
	
	public void setPoints(int points) {
		this.points = points;
	}
	
}
