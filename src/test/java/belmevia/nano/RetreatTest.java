/*
 * Runs one Robocode battle of two Retreat robots, sampling their distance, the first robot's
 * bullet damage and its radar aim each turn, then asserts they moved apart, scored hits and kept
 * the enemy in view.
 */
package belmevia.nano;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.*;

public class RetreatTest extends BattleAdaptor {
    double start, distance, damage, onEnemy, turns;

    @Override
    public void onTurnEnded(TurnEndedEvent e) {
        IRobotSnapshot[] r = e.getTurnSnapshot().getRobots();
        double dx = r[1].getX() - r[0].getX(), dy = r[1].getY() - r[0].getY();
        distance = Math.hypot(dx, dy);
        // Only the first turn sees turns at zero, so start keeps the opening distance.
        if (turns++ == 0) start = distance;
        damage = r[0].getScoreSnapshot().getCurrentBulletDamageScore();
        // atan2(dx, dy) measures the bearing from north, like radar heading; a cosine above 0.92
        // means the radar is within about 23 degrees of the enemy.
        if (Math.cos(Math.atan2(dx, dy) - r[0].getRadarHeading()) > 0.92) onEnemy++;
    }

    @Test
    public void tracksShootsAndRetreats() {
        RobocodeEngine engine = new RobocodeEngine();
        engine.addBattleListener(this);
        engine.runBattle(new BattleSpecification(1, new BattlefieldSpecification(), engine.getLocalRepository("belmevia.nano.Retreat*,belmevia.nano.Retreat*")), true);
        engine.close();
        assertTrue(distance > start);
        assertTrue(damage > 0);
        assertTrue(onEnemy > turns / 4);
    }
}
