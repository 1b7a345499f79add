package purple.night.videopriva.feature.home.icon_replacement

import purple.night.videopriva.StartupActivity

// The startup screen under each replaceable icon: launcher entries declared disabled in the
// manifest; LogoSuccessActivity enables the chosen one.
class LogoOneActivity : StartupActivity()
class LogoTwoActivity : StartupActivity()
class LogoThreeActivity : StartupActivity()
class LogoFourActivity : StartupActivity()
class LogoFiveActivity : StartupActivity()
class LogoSixActivity : StartupActivity()
