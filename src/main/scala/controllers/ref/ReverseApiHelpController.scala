/*
 * Each method pairs a call to an ApiHelpController action with a HandlerDef that records the
 * controller, the method name, the parameter classes, the verb, the route comment and the prefixed
 * path pattern.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package controllers.ref {

  // Handler references for the routes served by controllers.ApiHelpController
  class ReverseApiHelpController {

    def getResources(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.ApiHelpController.getResources(), HandlerDef(this,"controllers.ApiHelpController","getResources", Seq(),"GET",""" Swagger - Root Resources Listing""", _prefix + """api-docs""")
    )
  
    /**
     * path does not appear in the api-docs/utils pattern, so Play's router takes it from the query
     * string.
     */
    def getResource(path:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.ApiHelpController.getResource(path), HandlerDef(this,"controllers.ApiHelpController","getResource", Seq(classOf[String]),"GET","""""", _prefix + """api-docs/utils""")
    )
  
  }

}
