package com.melnovik;

import com.melnovik.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the job tests: a fresh backend stand-in on a free port and a device whose app points
 * at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    protected Device device;

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        device = new Device(backend);
    }

    @After
    public void stopBackend() {
        device.close();
        backend.stop();
    }
}
