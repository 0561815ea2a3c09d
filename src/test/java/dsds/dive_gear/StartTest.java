package dsds.dive_gear;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void firstStartOpensTheMainPageAndAsksForThePin() {
        launch();
        assertTrue(screen(), screen().contains("Enter security PIN"));
        assertTrue(screen(), screen().contains("SCAN IN"));
    }
}
