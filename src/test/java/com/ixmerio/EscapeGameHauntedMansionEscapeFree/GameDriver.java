package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter.OutputType;
import com.badlogic.gdx.Net;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Runs the real game once in this test JVM, in the launcher's window, and drives it as a player
 * would: taps and drags go to the input processor the game set, on the render thread.
 */
final class GameDriver {

	static EscapeGameHauntedMansionEscapeFree game;
	/** The store links the game opened; the phone's browser is not started here. */
	static final List<String> links = new CopyOnWriteArrayList<>();
	private static Thread thread;
	private static volatile Throwable failure;

	private GameDriver() {
	}

	/**
	 * Starts the game with the stand-in handler. With saved type/status pairs, inventory.json is
	 * the save a first run writes, with those entries changed; with none, there is no save.
	 */
	static void start(String... saved) throws Exception {
		start(new DesktopRequestHandler(), saved);
	}

	static void start(IActivityRequestHandler handler, String... saved) throws Exception {
		File save = new File("inventory.json");
		save.delete();
		if (saved.length > 0) {
			Files.write(save.toPath(), save(saved).getBytes(StandardCharsets.UTF_8));
		}
		game = new EscapeGameHauntedMansionEscapeFree(handler);
		thread = new Thread(() -> {
			try {
				DesktopLauncher.run(game);
			} catch (Throwable t) {
				t.printStackTrace();
				failure = t;
			}
		}, "game");
		thread.setDaemon(true);
		thread.start();
		waitFor("the home screen", 60, () -> game.homeScreen != null && game.getScreen() == game.homeScreen);
		run(() -> {
			final Net net = Gdx.net;
			Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class}, (proxy, method, args) -> {
				if (method.getName().equals("openURI")) {
					links.add((String) args[0]);
					return true;
				}
				return method.invoke(net, args);
			});
		});
	}

	/** Whether the game's window loop has ended. */
	static boolean ended() throws Exception {
		thread.join(10000);
		return !thread.isAlive();
	}

	private static String save(String... saved) throws Exception {
		InputStream in = GameDriver.class.getResourceAsStream("/inventory.json");
		JsonValue root = new JsonReader().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		for (int i = 0; i < saved.length; i += 2) {
			boolean found = false;
			for (JsonValue item = root.get("inventoryitems").child; item != null; item = item.next) {
				if (item.getString("type").equals(saved[i])) {
					item.get("status").set(saved[i + 1]);
					found = true;
				}
			}
			if (!found) {
				fail("no save entry " + saved[i]);
			}
		}
		return root.toJson(OutputType.minimal);
	}

	/** The status the game last saved for a type, or null. */
	static String saved(final String type) throws Exception {
		return onRender(() -> {
			JsonValue root = new JsonReader().parse(Gdx.files.local("inventory.json").readString());
			for (JsonValue item = root.get("inventoryitems").child; item != null; item = item.next) {
				if (item.getString("type").equals(type)) {
					return item.getString("status");
				}
			}
			return null;
		});
	}

	static <T> T onRender(final Callable<T> work) throws Exception {
		check();
		final AtomicReference<Object> result = new AtomicReference<Object>();
		final AtomicReference<Throwable> error = new AtomicReference<Throwable>();
		final Object done = new Object();
		final boolean[] finished = new boolean[1];
		Gdx.app.postRunnable(() -> {
			try {
				result.set(work.call());
			} catch (Throwable t) {
				error.set(t);
			}
			synchronized (done) {
				finished[0] = true;
				done.notifyAll();
			}
		});
		long end = System.currentTimeMillis() + 30000;
		synchronized (done) {
			while (!finished[0]) {
				check();
				if (System.currentTimeMillis() > end) {
					fail("the render thread did not answer");
				}
				done.wait(100);
			}
		}
		if (error.get() instanceof Exception) {
			throw (Exception) error.get();
		}
		if (error.get() != null) {
			throw new AssertionError(error.get());
		}
		@SuppressWarnings("unchecked")
		T value = (T) result.get();
		return value;
	}

	static void run(final Runnable work) throws Exception {
		onRender(() -> {
			work.run();
			return null;
		});
	}

	/** Lets frames pass as fast as the machine draws them, or again at the phone's 60 a second. */
	static void fast(boolean on) throws Exception {
		run(() -> ((Lwjgl3Graphics) Gdx.graphics).setForegroundFPS(on ? 0 : 60));
	}

	/** Lets n frames pass. */
	static void frames(int n) throws Exception {
		long target = Gdx.graphics.getFrameId() + n;
		long end = System.currentTimeMillis() + 60000L + n * 100L;
		while (Gdx.graphics.getFrameId() < target && thread.isAlive()) {
			check();
			if (System.currentTimeMillis() > end) {
				fail("frames stopped");
			}
			Thread.sleep(5);
		}
	}

	static void waitFor(String what, double seconds, final BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (true) {
			check();
			if (Gdx.app != null && onRender(() -> condition.getAsBoolean())) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("waited in vain for " + what);
			}
			Thread.sleep(20);
		}
	}

	/** Waits until the room is shown and its way-in overlay has faded. */
	static void enter(final com.badlogic.gdx.Screen room) throws Exception {
		waitFor("the room " + room.getClass().getSimpleName(), 30, () -> game.getScreen() == room);
		frames(45);
	}

	/** Starts from the home screen's Play or Continue and enters the room. */
	static void play(com.badlogic.gdx.Screen room) throws Exception {
		frames(5);
		tap(field(game.homeScreen, "PlayImage"));
		enter(room);
	}

	/** Waits until a picked-up item has flown to the inventory. */
	static void stored(Supplier<Actor> item) throws Exception {
		waitFor("the item to reach the inventory", 5, () -> item.get() != null && item.get().isVisible());
	}

	/** Selects an inventory item by tapping its icon. */
	static void select(Actor item) throws Exception {
		stored(() -> item);
		tap(item);
		assertSame(item, game.inventorySelectObj1, "selected");
	}

	static void tap(Actor actor) throws Exception {
		tap(actor, 0.5f, 0.5f);
	}

	/** Taps the actor at a point given as a share of its width and height. */
	static void tap(final Actor actor, final float u, final float v) throws Exception {
		assertNotNull(actor, "nothing to tap");
		run(() -> {
			Vector2 at = screenPoint(actor, u, v);
			pointer(at.x, at.y);
			button(GLFW.GLFW_PRESS);
			button(GLFW.GLFW_RELEASE);
		});
		frames(2);
	}

	/**
	 * Taps where the player sees something: the stage point is chosen on the render thread, in the
	 * frame the tap is taken. Returns false, tapping nothing, when there is no such point.
	 */
	static boolean tapAt(final Callable<Vector2> where) throws Exception {
		boolean tapped = onRender(() -> {
			Vector2 at = where.call();
			if (at == null) {
				return false;
			}
			Vector2 screen = ((Stage) Gdx.input.getInputProcessor()).stageToScreenCoordinates(at);
			pointer(screen.x, screen.y);
			button(GLFW.GLFW_PRESS);
			button(GLFW.GLFW_RELEASE);
			return true;
		});
		frames(2);
		return tapped;
	}

	/** Drags the actor from its centre by (dx, dy) in stage units, a step a frame. */
	static void drag(final Actor actor, final float dx, final float dy) throws Exception {
		drag(actor, 0.5f, 0.5f, dx, dy, false);
	}

	/** Drags the actor's centre onto the stage point (x, y). */
	static void dragTo(final Actor actor, final float x, final float y) throws Exception {
		drag(actor, 0.5f, 0.5f, x, y, true);
	}

	private static void drag(final Actor actor, final float u, final float v, final float dx, final float dy,
			final boolean onto) throws Exception {
		assertNotNull(actor, "nothing to drag");
		final Vector2[] ends = new Vector2[2];
		run(() -> {
			ends[0] = screenPoint(actor, u, v);
			Vector2 to = onto ? new Vector2(dx, dy)
					: actor.localToStageCoordinates(new Vector2(actor.getWidth() * u, actor.getHeight() * v)).add(dx, dy);
			ends[1] = ((Stage) Gdx.input.getInputProcessor()).stageToScreenCoordinates(to);
			pointer(ends[0].x, ends[0].y);
			button(GLFW.GLFW_PRESS);
		});
		frames(1);
		for (int i = 1; i <= 20; i++) {
			final float t = i / 20f;
			run(() -> pointer(ends[0].x + (ends[1].x - ends[0].x) * t, ends[0].y + (ends[1].y - ends[0].y) * t));
			frames(1);
		}
		run(() -> button(GLFW.GLFW_RELEASE));
		frames(2);
	}

	/** Presses and lets go of the phone's Back key: Escape in the window. */
	static void back() throws Exception {
		run(() -> {
			long window = window();
			GLFWKeyCallback keys = GLFW.glfwSetKeyCallback(window, null);
			GLFW.glfwSetKeyCallback(window, keys);
			keys.invoke(window, GLFW.GLFW_KEY_ESCAPE, 0, GLFW.GLFW_PRESS, 0);
			keys.invoke(window, GLFW.GLFW_KEY_ESCAPE, 0, GLFW.GLFW_RELEASE, 0);
		});
		frames(2);
	}

	// The window's own input callbacks, as the windowing system calls them.
	private static long window() {
		return ((Lwjgl3Graphics) Gdx.graphics).getWindow().getWindowHandle();
	}

	private static void pointer(float x, float y) {
		long window = window();
		GLFWCursorPosCallback moves = GLFW.glfwSetCursorPosCallback(window, null);
		GLFW.glfwSetCursorPosCallback(window, moves);
		moves.invoke(window, x, y);
	}

	private static void button(int action) {
		long window = window();
		GLFWMouseButtonCallback buttons = GLFW.glfwSetMouseButtonCallback(window, null);
		GLFW.glfwSetMouseButtonCallback(window, buttons);
		buttons.invoke(window, GLFW.GLFW_MOUSE_BUTTON_LEFT, action, 0);
	}

	private static Vector2 screenPoint(Actor actor, float u, float v) {
		// A group has no size of its own: a player taps what it shows.
		while (actor.getWidth() == 0 && actor instanceof Group) {
			Actor shown = null;
			for (Actor child : ((Group) actor).getChildren()) {
				if (child.isVisible() && shown == null) {
					shown = child;
				}
			}
			if (shown == null) {
				break;
			}
			actor = shown;
		}
		Stage stage = actor.getStage();
		if (stage == null) {
			throw new AssertionError(actor + " is on no stage");
		}
		if (stage != Gdx.input.getInputProcessor()) {
			throw new AssertionError(actor + " is on a stage that takes no input");
		}
		return stage.stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() * u, actor.getHeight() * v)));
	}

	/** Reads a field of the game or of a screen, private ones too. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field f = type.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	private static void check() {
		if (failure != null) {
			throw new AssertionError("the game stopped", failure);
		}
	}
}
