package belmevia.nano;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class Retreat extends AdvancedRobot {
    @Override
    public void run() {
        setAdjustRadarForGunTurn(true);

        while (true) {
            turnRadarLeftRadians(1);
        }
    }

    @Override
    public void onScannedRobot(ScannedRobotEvent e) {
        // Gun points directly at the scanned robot
        double theta = e.getBearingRadians() + getHeadingRadians();
        setTurnGunRightRadians(Utils.normalRelativeAngle(theta - getGunHeadingRadians()));
        setFire(3);

        // Turn and drive based on the bearing flipped by half a circle
        double turn = Math.tan(e.getBearingRadians() - Math.PI);
        setTurnRightRadians(turn);
        // cos(b − π) equals −cos(b), so an enemy ahead gives a negative distance and the robot
        // backs away.
        setAhead(100 * Math.cos(e.getBearingRadians() - Math.PI));

        // Doubling the offset overshoots the enemy, so the radar sweeps back across it and keeps
        // the lock.
        setTurnRadarRightRadians(2 * Utils.normalRelativeAngle(e.getBearingRadians() + getHeadingRadians() - getRadarHeadingRadians()));
    }
}
