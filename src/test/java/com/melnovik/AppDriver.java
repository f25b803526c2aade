package com.melnovik;

import android.content.Intent;
import android.net.Uri;

import com.melnovik.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;


/**
 * Starts the backend stand-in and the app from its launcher, then does the steps of the file named
 * by -Dsteps (one a line; # starts a comment), printing each screen it reaches. Without steps it
 * waits past the splash and prints the screen reached. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {

    @Test
    public void run() throws Exception {
        backend = Backend.start(0);
        System.out.println("[backend] " + backend.baseUrl());
        try {
            Device device = new Device(backend).echo();
            String steps = System.getProperty("steps", "");
            List<String> lines = steps.isEmpty() ? new ArrayList<>() : Files.readAllLines(Path.of(steps));
            if (lines.isEmpty() || !lines.get(0).trim().startsWith("open ")) {
                device.launch();
                device.waitMs(2500);
            }
            if (lines.isEmpty()) {
                System.out.print(device.show());
            }
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                step(device, line.split("\\s+", 3));
            }
        } finally {
            backend.stop();
        }
    }

    private void step(Device device, String[] w) throws Exception {
        String rest = w.length > 2 ? w[2] : "";
        switch (w[0]) {
            case "tap":
                device.tap(w[1]);
                break;
            case "type":
                device.type(w[1], rest);
                break;
            case "row": {
                String[] r = rest.split("\\s+");
                device.row(w[1], Integer.parseInt(r[0]), r.length > 1 ? r[1] : null);
                break;
            }
            case "scroll":
                device.scroll(w[1]);
                break;
            case "back":
                device.back();
                break;
            case "wait":
                device.waitMs(Long.parseLong(w[1]));
                break;
            case "grant":
                device.grant(w[1]);
                break;
            case "deny":
                device.deny();
                break;
            case "answer":
                answer(device, w[1], rest);
                break;
            case "push":
                device.push(Device.map((w[1] + " " + rest).trim().split("\\s+")));
                break;
            case "open":
                device.open(w[1]);
                device.waitMs(2500);
                break;
            case "show":
                System.out.print(device.show());
                break;
            case "shot":
                device.shot(w[1]);
                break;
            case "otp": {
                // The person reads the code from the text the backend sent last.
                List<String> out = backend.outbox();
                String sms = out.get(out.size() - 1);
                device.type(w[1], sms.substring(sms.lastIndexOf(' ') + 1));
                break;
            }
            case "contact": {
                // name|number|email, e.g. "contact Asha Rao|9123456789|asha@example.com"
                String[] c = (w[1] + " " + rest).trim().split("\\|");
                device.contact(c[0], c[1], c.length > 2 ? c[2] : "");
                break;
            }
            case "outbox":
                backend.outbox().forEach(m -> System.out.println("[outbox] " + m));
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + String.join(" ", w));
        }
    }

    private Backend backend;

    /**
     * What an outside app hands back: a location fix, a Google account (email name), a Facebook
     * login (id email-or-"-" name), a Razorpay payment ("success" or an error), or a picked or
     * taken photo or contact.
     */
    private void answer(Device device, String what, String value) {
        switch (what) {
            case "location": {
                String[] ll = value.split(",");
                device.locate(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
                break;
            }
            case "google": {
                String[] p = value.split("\\s+", 2);
                device.answerGoogle(p[0], p.length > 1 ? p[1] : p[0]);
                break;
            }
            case "razorpay":
                device.answerRazorpay(value);
                break;
            case "facebook": {
                String[] p = value.split("\\s+", 3);
                device.answerFacebook(p[0], p.length > 2 ? p[2] : p[0], p[1].equals("-") ? null : p[1]);
                break;
            }
            default:
                device.answer(new Intent().setData(Uri.parse(value)));
        }
    }
}
