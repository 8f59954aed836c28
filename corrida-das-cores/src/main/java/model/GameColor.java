/*
 * Gives each player colour and the scoring highlight a hex RGB code.
 */
package model;

public enum GameColor {

	GREEN("33CC33"),
	YELLOW("FFFF33"),
	BLUE("0066CC"),
	RED("CC0000"),
	SCORING("FFFFFF");
	
	private String code;
	
	private GameColor(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return code;
	}
	
}
