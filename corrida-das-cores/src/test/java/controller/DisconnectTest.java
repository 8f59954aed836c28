/*
 * When Caio disconnects, expects a dialog and Bia's notice both naming him, and the configuration
 * window shown again.
 */
package controller;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DisconnectTest extends MatchFixture {

	@Test(timeout = 60000)
	public void whenAPlayerLeavesTheOthersAreToldWho() throws Exception {
		startWithBiaFirst();
		caio.proxy.desconectar();

		assertTrue(closeDialog().contains("Caio"));
		assertTrue(bia.next().toString().contains("Caio"));
		until(() -> configuration.isVisible());
	}
}
