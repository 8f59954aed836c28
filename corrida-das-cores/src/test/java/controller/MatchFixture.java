/*
 * Shared setup and helpers for the controller tests: connect starts the server on a daemon thread,
 * waits until its port accepts, launches the client, connects it through its configuration window,
 * then connects three Peer players. The windows and peers are kept in static fields, so each test
 * reaches them after calling connect or startWithBiaFirst. Tests steer the client with clicks run
 * on the event thread, read its private state by reflection, and wait with until, closeDialog or
 * Peer.next. Each of these waits about ten seconds at most before failing the test.
 */
package controller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.servidor.Servidor;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import model.Board;
import model.GameColor;
import model.Play;
import model.Player;
import view.ConfigurationWindow;
import view.InGameWindow;
import view.JSquare;

/*
 * A match as players run it: the stand-in server, this JVM's client started by Launcher and driven through its
 * windows, and three other players (Bia, Caio, Duda) that speak to the server through their own Proxy.
 */
public abstract class MatchFixture {

	/**
	 * Filled in by connect from the open windows; null until it runs.
	 */
	static ConfigurationWindow configuration;
	static InGameWindow window;
	static Peer bia;
	static Peer caio;
	static Peer duda;

	// the client connects first as clientName, then the three others
	static void connect(String clientName) throws Exception {
		// The server's accept loop never returns, so it gets its own thread, a daemon one so it
		// doesn't keep the JVM alive once the tests end.
		Thread server = new Thread(() -> {
			try {
				Servidor.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		server.setDaemon(true);
		server.start();
		// Tries the port up to 100 times, 100 ms apart, until a connection succeeds;
		// try-with-resources closes each probe at once. If none succeeds, the loop just ends and
		// setup goes on.
		for (int i = 0; i < 100; i++) {
			try (Socket probe = new Socket("localhost", Proxy.PORTA)) {
				break;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
		System.setProperty("servidor", "localhost");
		Launcher.main(new String[0]);
		// Picks the two windows out of every window this JVM has opened; other window types are
		// ignored.
		for (Window w : Window.getWindows()) {
			if (w instanceof ConfigurationWindow) {
				configuration = (ConfigurationWindow) w;
			} else if (w instanceof InGameWindow) {
				window = (InGameWindow) w;
			}
		}
		// Types the client's name and presses the connect button on the event thread; onEdt
		// returns even if the press opens a modal dialog.
		onEdt(() -> {
			configuration.getTextFieldPlayer1().setText(clientName);
			configuration.getButtonConectar().doClick();
		});
		bia = new Peer("Bia");
		caio = new Peer("Caio");
		duda = new Peer("Duda");
	}

	// the client connects, then Bia asks for the match: Bia is player 1 and the client player 2
	static void startWithBiaFirst() throws Exception {
		connect("Ana");
		bia.proxy.iniciarPartida(4);
		// Each peer's next takes the position the server sends it, so the queues are empty when
		// the test begins.
		for (Peer peer : new Peer[] { bia, caio, duda }) {
			peer.next();
		}
		// The enabled in-game window is the sign the tests use that the client has joined the
		// match.
		until(() -> window.isEnabled());
	}

	/**
	 * Checks up to 200 times, 50 ms apart, then asserts one last check. A condition that turns
	 * true late still passes, and one that never does fails the test.
	 */
	static void until(Callable<Boolean> check) throws Exception {
		for (int i = 0; i < 200 && !check.call(); i++) {
			Thread.sleep(50);
		}
		assertTrue(check.call());
	}

	// runs on the event thread; returns once it is done or waits in a modal dialog
	static void onEdt(Runnable action) throws Exception {
		// invokeLater queues the action without waiting, so a modal dialog it opens can't block
		// the test thread. The empty invokeAndWait returns once the event thread reaches it, which
		// is after the action has finished or entered the dialog's own event loop.
		SwingUtilities.invokeLater(action);
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	static void click(int row, int column) throws Exception {
		// Reads the window's private squares array, indexed [row][column].
		JSquare square = ((JSquare[][]) field(window, "squares"))[row][column];
		// dispatchEvent hands a single MOUSE_CLICKED at (1,1) to the square's mouse listeners,
		// with no press or release before it.
		onEdt(() -> square.dispatchEvent(new MouseEvent(square, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
	}

	static Color colorOf(int row, int column) throws Exception {
		// The background is the square's shown colour; the tests expect Color.LIGHT_GRAY on an
		// empty square.
		return ((JSquare[][]) field(window, "squares"))[row][column].getBackground();
	}

	static String label(String name) throws Exception {
		return ((JLabel) field(window, name)).getText();
	}

	/**
	 * getDeclaredField looks only at the runtime class of owner, not its superclasses, so the
	 * field must be declared there.
	 */
	static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	// the message of the next dialog that shows, which is then closed with OK
	static String closeDialog() throws Exception {
		// Looks up to 200 times, 50 ms apart, for a showing JDialog whose first content component
		// is a JOptionPane, as the JOptionPane show methods build it.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					// Setting the pane's value hides a dialog made by JOptionPane, the same as
					// pressing OK, so the modal show call returns; this runs on the event thread
					// and waits.
					SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
					// The message is cast to String, so a dialog whose message is not a string
					// throws ClassCastException here.
					return (String) pane.getMessage();
				}
			}
			Thread.sleep(50);
		}
		// About ten seconds with no dialog fails the test.
		throw new AssertionError("no dialog");
	}

	// a move of player 1 (green) on a board with no gifts
	static Play firstMove(String[] points, int... squares) {
		Board board = new Board();
		Player player = new Player("Bia", GameColor.GREEN);
		// squares is a flat list of row, column pairs: 0, 0, 0, 1 marks (0,0) and (0,1). An odd
		// count throws at the last pair.
		for (int i = 0; i < squares.length; i += 2) {
			board.mark(player, squares[i], squares[i + 1]);
		}
		Play play = new Play(board, false);
		// One string per player in position order: PointsTest's { "10", "0", "50", "0" } gives Bia
		// 10 and Caio 50.
		play.setPointsOverview(points);
		return play;
	}

	/**
	 * Each Peer builds its own Proxy through the private constructor, because getInstance hands
	 * out a single instance per JVM. It queues every callback so tests can take them in order.
	 */
	static class Peer implements OuvidorProxy {

		Proxy proxy;
		/**
		 * Filled by the Proxy's reader thread and drained by the test thread, so it is a blocking,
		 * thread-safe queue. Positions arrive as Integer, plays as Jogada, messages and errors as
		 * String, and a lost connection as the string lost.
		 */
		BlockingQueue<Object> received = new LinkedBlockingQueue<>();

		Peer(String name) throws Exception {
			Constructor<Proxy> constructor = Proxy.class.getDeclaredConstructor();
			constructor.setAccessible(true);
			proxy = constructor.newInstance();
			// The listener is added before conectar starts the reader thread, so no message is
			// missed.
			proxy.addOuvinte(this);
			proxy.conectar("localhost", name);
		}

		Object next() throws InterruptedException {
			// Waits up to ten seconds; null means nothing came and fails the assertion.
			Object event = received.poll(10, TimeUnit.SECONDS);
			assertNotNull(event);
			return event;
		}

		Play nextPlay() throws InterruptedException {
			// An event of another kind fails with ClassCastException.
			return (Play) next();
		}

		public void iniciarNovaPartida(Integer position) {
			received.add(position);
		}

		public void receberJogada(Jogada jogada) {
			received.add(jogada);
		}

		public void receberMensagem(String message) {
			received.add(message);
		}

		public void finalizarPartidaComErro(String message) {
			received.add(message);
		}

		public void tratarConexaoPerdida() {
			received.add("lost");
		}

		public void tratarPartidaNaoIniciada(String message) {
			received.add(message);
		}
	}
}
