import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package controllers.ref {

  // Handler references for the routes served by controllers.Application
  class ReverseApplication {

    /**
     * The pattern is the prefix alone, so this handler serves the application root.
     */
    def index(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Application.index(), HandlerDef(this,"controllers.Application","index", Seq(),"GET",""" Home page""", _prefix + """""")
    )
  
  }

}
