/*
 * Exercises DispatchTask, which picks its behaviour from the number passed with its argument and
 * returns the result from invoke() as Object. Selector 3 formats a timer label, selector 4 returns
 * a digest, and selector 13 turns a class loader's URLs into a list of pairs whose first part is a
 * file system.
 */
package app.tasks3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import filesystem.ZipFileSystem;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import kotlin.Pair;

import org.junit.Test;

import okio.FileSystem;
import timers.CountdownTimer;

public class DispatchTaskTest {

    @Test
    public void timerNameAddsTagOnlyWhenPresent() {
        CountdownTimer timer = new CountdownTimer();
        timer.name = "retry";
        // An empty tag counts as absent, so the label is name#id; a non-empty tag goes between
        // name and id.
        timer.tag = "";
        timer.id = 7;
        assertEquals("retry#7", new DispatchTask(timer, 3).invoke());
        timer.tag = "a";
        assertEquals("retry#a#7", new DispatchTask(timer, 3).invoke());
    }

    @Test
    public void digestIsMd5() {
        // The argument is null here, so this case does not depend on it.
        assertEquals("MD5", ((MessageDigest) new DispatchTask(null, 4).invoke()).getAlgorithm());
    }

    @Test
    public void classpathRootsListJarsFirstWithoutClassFiles() throws Exception {
        File dir = Files.createTempDirectory("cp").toFile();
        File jar = new File(dir, "lib.jar");
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
            out.putNextEntry(new ZipEntry("data/a.txt"));
            out.write("hello".getBytes());
            out.putNextEntry(new ZipEntry("data/B.class"));
            out.write(new byte[] {1, 2});
        }
        File classes = new File(dir, "classes");
        classes.mkdirs();
        // The classes directory comes first in the loader, yet the jar comes first in the result.
        // A null parent keeps other class path entries out, so exactly these two URLs are listed.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL(), jar.toURI().toURL()}, null)) {
            List<?> roots = (List<?>) new DispatchTask(loader, 13).invoke();
            assertEquals(2, roots.size());
            ZipFileSystem zip = (ZipFileSystem) ((Pair<?, ?>) roots.get(0)).getFirst();
            assertTrue(zip.zipPath.toString().endsWith("lib.jar"));
            // Entry paths start with a slash, and .class entries are left out of the zip view.
            assertTrue(zip.entries.keySet().toString(), zip.entries.keySet().toString().contains("/data/a.txt"));
            assertTrue(zip.entries.keySet().stream().noneMatch(p -> p.name().endsWith(".class")));
            Pair<?, ?> directory = (Pair<?, ?>) roots.get(1);
            // A directory is served by the default file system rather than a zip view.
            assertEquals(FileSystem.SYSTEM, directory.getFirst());
            assertNotNull(directory.getSecond());
        }
    }
}
