package com.ixmerio.EscapeGameHauntedMansionEscapeFree;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter.OutputType;
import java.io.File;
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
		Thread thread = new Thread(() -> {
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

	/** Lets n frames pass. */
	static void frames(int n) throws Exception {
		long target = Gdx.graphics.getFrameId() + n;
		long end = System.currentTimeMillis() + 60000L + n * 100L;
		while (Gdx.graphics.getFrameId() < target) {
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
			InputProcessor input = Gdx.input.getInputProcessor();
			input.touchDown((int) at.x, (int) at.y, 0, 0);
			input.touchUp((int) at.x, (int) at.y, 0, 0);
		});
		frames(2);
	}

	/** Drags the actor from its centre by (dx, dy) in stage units, in small steps. */
	static void drag(final Actor actor, final float dx, final float dy) throws Exception {
		assertNotNull(actor, "nothing to drag");
		run(() -> {
			Vector2 from = screenPoint(actor, 0.5f, 0.5f);
			Vector2 to = actor.getStage().stageToScreenCoordinates(
					actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)).add(dx, dy));
			InputProcessor input = Gdx.input.getInputProcessor();
			input.touchDown((int) from.x, (int) from.y, 0, 0);
			for (int i = 1; i <= 10; i++) {
				input.touchDragged((int) (from.x + (to.x - from.x) * i / 10), (int) (from.y + (to.y - from.y) * i / 10), 0);
			}
			input.touchUp((int) to.x, (int) to.y, 0, 0);
		});
		frames(2);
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
